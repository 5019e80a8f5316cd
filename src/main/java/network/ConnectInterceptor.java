/*
 * An OkHttp interceptor that opens the connection stream for a call and passes it down the chain.
 */
package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.RealInterceptorChain;

public final class ConnectInterceptor implements Interceptor {
	
	public final OkHttpClient client;


	public ConnectInterceptor(OkHttpClient client)
	{
		this.client = client;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException
	{
		// Works only inside OkHttp's own chain; any other Chain fails this cast.
		RealInterceptorChain realChain = (RealInterceptorChain) chain;
		Request request = realChain.request();
		StreamAllocation streamAllocation = realChain.streamAllocation();
		// Any method other than GET asks for the slower health checks on a pooled connection.
		boolean doExtensiveHealthChecks = !request.method().equals("GET");
		// Arguments are evaluated left to right, so connection() returns the connection that
		// newStream just chose.
		return realChain.proceed(request, streamAllocation, streamAllocation.newStream(client, chain, doExtensiveHealthChecks), streamAllocation.connection());
	}
	
	
}

package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.RealInterceptorChain;

public final class a_2 implements Interceptor {
	
	public final OkHttpClient a;


	public a_2(OkHttpClient client)
	{
		this.a = client;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException
	{
		RealInterceptorChain chainI = (RealInterceptorChain) chain;
		Request req = chainI.request();
		StreamAllocation s = chainI.streamAllocation();
		// Only an exact, case-sensitive "GET" gives false; every other method gives true.
		boolean bo= req.method().equals("GET");
		boolean z =! bo;
		return chainI.proceed(req, s, s.newStream(a, chain, z), s.connection());
	}
	
	
}

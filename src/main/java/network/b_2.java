package network;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;

    public final class b_2
{
	
	private final List<ConnectionSpec> a;
	/**
	 * Index where the next search starts. It only grows, so each spec is tried at most once per
	 * instance.
	 */
	private int b = 0;

	private boolean d;

	private boolean c;

	public b_2(List<ConnectionSpec> specs)
	{
		this.a = specs;
	}

	private boolean c(SSLSocket socket)
	{
		for (int i = b; i < a.size(); i++) {
			if (a.get(i).isCompatible(socket)) {
				return true;
			}
		}
		return false;
	}

	public ConnectionSpec a(SSLSocket socket) throws UnknownServiceException
	{
		int ii = this.b;
		int siz = a.size();
		ConnectionSpec i = null;
		int index;
		ConnectionSpec con;
		for (index = ii; index < siz; index++) {
			con = a.get(index);
			boolean supporte = con.isCompatible(socket);
			if (supporte) {
				i = con;
				// Moving past the match means a retry after a failure tries only later entries.
				b = index + 1;
				break; 
			}
		}

		if (i == null) {
			boolean isFalback_value = d;
			throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + 
											  isFalback_value + 
											  ", modes=" + a + 
											  ", supported protocols=" + 
											  Arrays.toString(socket.getEnabledProtocols()));
		}
		// Checked after b has advanced, so it tells whether a retry has any remaining spec that
		// supports this socket.
		c = c(socket);

		Internal.instance.apply(i, socket, d);

		return i;


	}

	public boolean b(IOException e)
	{
		// Set before any check, so every later call to a() passes true and reports
		// isFallback=true.
		d = true;
		if (!c) {
			return false;
		}
		if (e instanceof ProtocolException) {
			return false;
		}
		if (e instanceof InterruptedIOException) {
			return false;
		}
		// Must come before the general SSL check below, which would otherwise accept this
		// handshake failure for a retry.
		boolean certificatePinningFailure = (e instanceof SSLHandshakeException) && (e.getCause() instanceof CertificateException);
		if (certificatePinningFailure) {
			return false;
		}
		if (e instanceof SSLPeerUnverifiedException) {
			return false;
		}

		// SSLException covers both subclasses, so any SSL failure not excluded above allows a
		// retry.
		if ((e instanceof SSLHandshakeException) || (e instanceof SSLProtocolException) || (e instanceof SSLException)) {
			return true;
		}
		return false;
	}
	
	
}

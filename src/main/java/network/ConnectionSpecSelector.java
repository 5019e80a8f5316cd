/*
 * Chooses, for each TLS connection attempt, the next spec in the list that the socket supports,
 * and decides after a failure whether another attempt is worthwhile. configureSecureSocket scans
 * forward from nextModeIndex, applies the first compatible spec to the socket and moves the index
 * past it, so a retry starts at a later spec. It also records whether any later spec fits this
 * socket. connectionFailed reads that flag and the exception type to answer whether to retry. The
 * expected order is configureSecureSocket, then connectionFailed on error, then
 * configureSecureSocket again for the retry.
 */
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

    public final class ConnectionSpecSelector
{
	
	/**
	 * Candidate specs, tried in list order; the list is stored as given.
	 */
	private final List<ConnectionSpec> connectionSpecs;
	/**
	 * Index of the first spec not yet offered. It only moves forward, so each spec is used at most
	 * once per selector.
	 */
	private int nextModeIndex = 0;

	/**
	 * Set by the first connectionFailed call and never cleared.
	 */
	private boolean isFallback;

	/**
	 * Stays false until configureSecureSocket has chosen a spec, so a failure reported before that
	 * is never retried.
	 */
	private boolean isFallbackPossible;

	public ConnectionSpecSelector(List<ConnectionSpec> specs)
	{
		this.connectionSpecs = specs;
	}

	/**
	 * Example: specs [A, B, C] with A chosen leaves nextModeIndex at 1, so this is true if B or C
	 * fits the socket.
	 */
	private boolean isFallbackPossible(SSLSocket socket)
	{
		for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
			if (connectionSpecs.get(i).isCompatible(socket)) {
				return true;
			}
		}
		return false;
	}

	public ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException
	{
		int size = connectionSpecs.size();
		ConnectionSpec tlsConfiguration = null;
		int index;
		ConnectionSpec connectionSpec;
		// Example: with nextModeIndex 0, A incompatible and B compatible, B is returned and
		// nextModeIndex becomes 2.
		for (index = nextModeIndex; index < size; index++) {
			connectionSpec = connectionSpecs.get(index);
			if (connectionSpec.isCompatible(socket)) {
				tlsConfiguration = connectionSpec;
				nextModeIndex = index + 1;
				break; 
			}
		}

		// Reached on an empty list or when no remaining spec fits; nextModeIndex is then left
		// unchanged.
		if (tlsConfiguration == null) {
			throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + 
											  isFallback + 
											  ", modes=" + connectionSpecs + 
											  ", supported protocols=" + 
											  Arrays.toString(socket.getEnabledProtocols()));
		}
		// Checked after nextModeIndex has advanced, so it tells whether a retry has any remaining spec that
		// supports this socket.
		isFallbackPossible = isFallbackPossible(socket);

		Internal.instance.apply(tlsConfiguration, socket, isFallback);

		return tlsConfiguration;


	}

	public boolean connectionFailed(IOException e)
	{
		// Set before any check, so every later call to configureSecureSocket() passes true and reports
		// isFallback=true.
		isFallback = true;
		if (!isFallbackPossible) {
			return false;
		}
		if (e instanceof ProtocolException) {
			return false;
		}
		if (e instanceof InterruptedIOException) {
			return false;
		}
		boolean certificatePinningFailure = (e instanceof SSLHandshakeException) && (e.getCause() instanceof CertificateException);
		if (certificatePinningFailure) {
			return false;
		}
		if (e instanceof SSLPeerUnverifiedException) {
			return false;
		}

		// SSLHandshakeException and SSLProtocolException are both subclasses of SSLException, so
		// this accepts any SSLException that passed the exclusions above.
		if ((e instanceof SSLHandshakeException) || (e instanceof SSLProtocolException) || (e instanceof SSLException)) {
			return true;
		}
		return false;
	}
	
	
}

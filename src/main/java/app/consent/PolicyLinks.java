/*
 * Keeps two fixed policy URLs and an application Context in static fields, reached through static
 * getters or through the Companion singleton, which forwards to them. Companion.init rejects a
 * null context, stores it, then initializes PreferenceDelegate with it. Until init or setContext
 * runs, getAppContext returns null.
 */
package app.consent;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.common.PreferenceDelegate;

public class PolicyLinks {

	private static String privacyUrl = "http://policy.example/html/app/privacy.html";
	private static String userAgreementUrl = "http://policy.example/html/app/user.html";
	private static Context context;

	/**
	 * The null argument only selects the public constructor, which delegates to the private one;
	 * this is the single shared instance.
	 */
	public static final Companion Companion = new Companion(null);

	public static final Context getContext() {
		return context;
	}

	public static final String getPrivacyUrl() {
		return privacyUrl;
	}

	public static final String getUserAgreementUrl() {
		return userAgreementUrl;
	}

	public static final void setContext(Context context) {
		PolicyLinks.context = context;
	}

	public static final class Companion {
		private Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final String getPrivacyUrl() {
			return PolicyLinks.getPrivacyUrl();
		}

		public final String getUserAgreementUrl() {
			return PolicyLinks.getUserAgreementUrl();
		}

		public final android.content.Context getAppContext() {
			return PolicyLinks.getContext();
		}

		public final void setContext(android.content.Context context) {
			PolicyLinks.setContext(context);
		}

		public final void init(android.content.Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			setContext(context);
			PreferenceDelegate.Companion.init(context);
		}
	}
}

// Stand-in for the ad SDK's ad listener (the SDK is not served by any reachable registry).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}

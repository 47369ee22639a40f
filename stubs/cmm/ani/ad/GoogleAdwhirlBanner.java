// Stand-in for the ad network's banner mediation (see README): it does nothing.
package cmm.ani.ad;

public class GoogleAdwhirlBanner {
}

/*
 * String callback for success or failure; its defaults class offers an onSuccess that does
 * nothing.
 */
package ad.mediation.base;

public interface AdActionListener {

    void onSuccess(String value);
    void onFailure(String error);

    final class AdActionListenerDefaults {
        public static void onSuccess(AdActionListener listener, String value) {
            // No Action
        }
    }
}

/*
 * Reports a payment attempt's success or failure with its payment type, gateway response and ttl.
 */
package unnamed;

public interface ResultListener2 {
    void onSuccess(String paymentType, String gatewayResponse,int ttl);
    void onFailure(String paymentType, String gatewayResponse, int ttl);
}

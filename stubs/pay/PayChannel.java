// Stand-in for the WeChat Pay and Alipay payment channels (billing services that can't be had here):
// a payment answers unpaid; only a test's own call to setPaid(true) makes the channel report it paid.
package pay;

public class PayChannel {
    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Asks the channel ("weixin" or "zhifubao") to take the amount for the order; true once it is paid. */
    public static boolean pay(String channel, String order, double amount) {
        return paid;
    }
}

/*
 * Hands out one shared UserNet and one shared BaseNet, each created on first use through the
 * holder-class idiom, so class initialization makes creation thread-safe without locking.
 */
package com.cyrozo.loopers.mgr;

import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.net.UserNet;

public class MgrNet {
    private static class UserHolder {
        private static final UserNet mgr = new UserNet();
    }

    public static UserNet User() {
        return UserHolder.mgr;
    }

    private static class BaseHolder {
        private static final BaseNet mgr = new BaseNet();
    }

    public static BaseNet Base() {
        return BaseHolder.mgr;
    }
}

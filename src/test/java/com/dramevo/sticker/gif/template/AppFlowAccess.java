package com.dramevo.sticker.gif.template;

import java.util.function.BooleanSupplier;

/** AppFlow for the tests of other packages. */
public class AppFlowAccess {
    public static void reset() throws Exception {
        AppFlow.reset();
    }

    public static MainActivity start() {
        return AppFlow.start();
    }

    public static void idle(long millis) {
        AppFlow.idle(millis);
    }

    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        AppFlow.idleUntil(condition, timeoutMillis);
    }
}

/*
 * Runs the supplier on the handler thread, stores its string in slot 0 of the shared array, and
 * then counts down the latch that getWebTickData waits on. The write comes before the count-down,
 * so the waiting thread sees the stored string.
 */
package com.longtailvideo.jwplayer.exoplayer;

import java.util.concurrent.CountDownLatch;

public final class TickDataTask implements Runnable {
    public final String[] result;
    public final HandlerMediaProvider.TickSupplier supplier;
    public final CountDownLatch latch;

    public TickDataTask(String[] result, TickDataSupplier tickDataSupplier, CountDownLatch countDownLatch) {
        this.result = result;
        this.supplier = tickDataSupplier;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        String tickData = this.supplier.execute();
        this.result[0] = tickData;
        this.latch.countDown();
    }
}

/*
 * Checks that va.Schedulers' computation and io schedulers run work on RxJava's computation pool
 * and cached io threads, matched by thread-name prefix; blockingGet waits for each result.
 */
package va;

import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.Single;

import org.junit.Test;

public class SchedulersTest {

    @Test
    public void computationAndIoRunOnTheirOwnThreads() {
        String computation = Single.fromCallable(() -> Thread.currentThread().getName()).subscribeOn(Schedulers.computation()).blockingGet();
        String io = Single.fromCallable(() -> Thread.currentThread().getName()).subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(computation, computation.startsWith("RxComputationThreadPool"));
        assertTrue(io, io.startsWith("RxCachedThreadScheduler"));
    }
}

/*
 * Builds RxJava's five standard schedulers when this class initialises, and hands out the
 * computation and io ones through RxJavaPlugins hooks. Each init call receives a Supplier that
 * reads a holder's DEFAULT, so an installed init handler can replace a scheduler before it is
 * built. A holder class, and so its scheduler, is loaded only when its supplier's get() is first
 * called.
 */
package va;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class Schedulers {
	
	static final Scheduler SINGLE = RxJavaPlugins.initSingleScheduler(new SingleTask());
	
	static final Scheduler COMPUTATION = RxJavaPlugins.initComputationScheduler(new ComputationTask());
	
	static final Scheduler IO = RxJavaPlugins.initIoScheduler(new IOTask());
	
	/**
	 * The trampoline scheduler is taken directly, with no init hook or supplier.
	 */
	static final Scheduler TRAMPOLINE = TrampolineScheduler.instance();
	
	static final Scheduler NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(new NewThreadTask());

	public static Scheduler computation() {
		// The hook runs on every call, so a computation handler set after this class has loaded
		// still takes effect.
		return RxJavaPlugins.onComputationScheduler(COMPUTATION);
	}

	public static Scheduler io() {
		// The same per-call hook as for computation, applied to the io scheduler.
		return RxJavaPlugins.onIoScheduler(IO);
	}

	static final class ComputationTask implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return ComputationHolder.DEFAULT;
		}
		
	}

	static final class SingleTask implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return SingleHolder.DEFAULT;
		}
		
	}

	static final class NewThreadTask implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return NewThreadHolder.DEFAULT;
		}
		
	}

	static final class IOTask implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return IoHolder.DEFAULT;
		}
		
	}
	
	// 这是一个持有者类
	static final class NewThreadHolder {
		
		/**
		 * Holder idiom: the JVM builds DEFAULT once, under its class-initialisation lock, the
		 * first time the field is read.
		 */
		static final Scheduler DEFAULT = new NewThreadScheduler();
		
	}
	
	// 这是另一个持有者类
	static final class IoHolder {
		
		static final Scheduler DEFAULT = new IoScheduler();
		
	}
	
	static final class ComputationHolder {
		
		static final Scheduler DEFAULT = new ComputationScheduler();
		
	}
	
	static final class SingleHolder {
		
		static final Scheduler DEFAULT = new SingleScheduler();
		
	}
	
}

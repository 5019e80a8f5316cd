package va;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2 {
	
	static final Scheduler a = RxJavaPlugins.initSingleScheduler(new h_2());
	
	static final Scheduler b = RxJavaPlugins.initComputationScheduler(new b_2());
	
	static final Scheduler c = RxJavaPlugins.initIoScheduler(new c_2());
	
	static final Scheduler d = TrampolineScheduler.instance();
	
	static final Scheduler e = RxJavaPlugins.initNewThreadScheduler(new f_2());

	public static Scheduler a() {
		return RxJavaPlugins.onComputationScheduler(b);
	}

	public static Scheduler b() {
		return RxJavaPlugins.onIoScheduler(c);
	}

	/**
	 * Each supplier reads a field of a static holder class. That instance is built only when get()
	 * first runs, and class initialization guarantees it is built once.
	 */
	static final class b_2 implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return a_3.a;
		}
		
	}

	static final class h_2 implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return g_2.a;
		}
		
	}

	static final class f_2 implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return e_2.a;
		}
		
	}

	static final class c_2 implements Supplier<Scheduler> {
		
		@Override
		public Scheduler get() {
			return d_2.a;
		}
		
	}
	
	// 这是一个持有者类
	static final class e_2 {
		
		static final Scheduler a = new NewThreadScheduler();
		
	}
	
	// 这是另一个持有者类
	static final class d_2 {
		
		static final Scheduler a = new IoScheduler();
		
	}
	
	static final class a_3 {
		
		static final Scheduler a = new ComputationScheduler();
		
	}
	
	static final class g_2 {
		
		static final Scheduler a = new SingleScheduler();
		
	}
	
}

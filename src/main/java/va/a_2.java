package va;

import sa.l_2;
import sa.m_2;

public final class a_2 {
	
	static final ia.e_2 a = ua.a_2.h(new h_2());
	
	static final ia.e_2 b = ua.a_2.e(new b_2());
	
	static final ia.e_2 c = ua.a_2.f(new c_2());
	
	static final ia.e_2 d = m_2.e();
	
	static final ia.e_2 e = ua.a_2.g(new f_2());

	public static ia.e_2 a() {
		return ua.a_2.k(b);
	}

	public static ia.e_2 b() {
		return ua.a_2.m(c);
	}

	/**
	 * Each supplier reads a field of a static holder class. That instance is built only when get()
	 * first runs, and class initialization guarantees it is built once.
	 */
	static final class b_2 implements la.h_2<ia.e_2> {
		
		@Override
		public ia.e_2 get() {
			return a_3.a;
		}
		
	}

	static final class h_2 implements la.h_2<ia.e_2> {
		
		@Override
		public ia.e_2 get() {
			return g_2.a;
		}
		
	}

	static final class f_2 implements la.h_2<ia.e_2> {
		
		@Override
		public ia.e_2 get() {
			return e_2.a;
		}
		
	}

	static final class c_2 implements la.h_2<ia.e_2> {
		
		@Override
		public ia.e_2 get() {
			return d_2.a;
		}
		
	}
	
	// 这是一个持有者类
	static final class e_2 {
		
		static final ia.e_2 a = new sa.e_2();
		
	}
	
	// 这是另一个持有者类
	static final class d_2 {
		
		static final ia.e_2 a = new sa.d_2();
		
	}
	
	static final class a_3 {
		
		static final ia.e_2 a = new sa.b_2();
		
	}
	
	static final class g_2 {
		
		static final ia.e_2 a = new l_2();
		
	}
	
}

package network;

import sb.s_2;
import sb.u_2;
import sb.x_2;
import sb.z_2;

public final class a_2 implements s_2 {
	
	public final u_2 a;


	public a_2(u_2 client)
	{
		this.a = client;
	}

	@Override
	public z_2 a(s_2.a_2 chain)
	{
		wb.g_2 chainI = (wb.g_2) chain;
		x_2 req = chainI.d();
		g_2 s = chainI.k();
		// Only an exact, case-sensitive "GET" gives false; every other method gives true.
		boolean bo= req.f().equals("GET");
		boolean z =! bo;
		return chainI.j(req, s, s.i(a, chain, z), s.d());
	}
	
	
}

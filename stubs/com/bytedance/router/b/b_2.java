// Stand-in for the router SDK's plugin callback (maker's SDK, not served by any registry):
// a() lists the installed plugins, a(plugin, action) asks for one to be loaded.
package com.bytedance.router.b;

import java.util.List;

public interface b_2 {
    List<a_2> a();

    void a(a_2 plugin, String action);
}

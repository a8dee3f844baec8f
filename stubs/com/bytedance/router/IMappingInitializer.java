// Stand-in for the router SDK's route-table interface (maker's SDK, not served by any registry):
// a generated table puts route paths ("//settings") -> Activity class names into the map.
package com.bytedance.router;

import java.util.Map;

public interface IMappingInitializer {
    void init(Map<String, String> mapping);
}

// Stand-in for the on-device ML runtime (com.ss.android.ml), which no registry serves: it keeps
// the configuration it is given and runs no model, so callers fall back to their plain algorithms.
package com.ss.android.ml.config;

import java.io.FileNotFoundException;
import java.lang.reflect.Type;

public interface ModelJsonParser {
    <T> T parse(String json, Type type) throws FileNotFoundException;
}

package com.bytedance.mivezo.basemodel;

/**
 * What a model flag (ModelFlags) tells about the model it switches; no flag carries any yet.
 */
public class ModelInfo {
}

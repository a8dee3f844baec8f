/*
 * Builds a reflective snapshot of a view and appends it, serialized, to the builder. Declared
 * fields that isComplexField accepts are read as strings for every class from the view's class up
 * to Any. Declared methods with at most one simple-type parameter are collected the same way.
 * Getter/setter pairs then replace the m-prefixed backing field entry with the value read through
 * the getter, and the fields and methods together form a ViewSnapshot.
 */
package com.bytedance.tools.wrangler.action

import android.view.View
import com.bytedance.tools.wrangler.Wrangler
import com.bytedance.tools.wrangler.model.FieldInfo
import com.bytedance.tools.wrangler.model.MethodInfo
import com.bytedance.tools.wrangler.model.ViewSnapshot
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class ViewPropertyAction : ViewAction() {

  override fun getCode(): String {
    return "GAC"
  }

  fun toMethodInfo(method: Method): MethodInfo? {
    // Methods with more than one parameter, or with one whose type name is not in simpleTypes,
    // yield null. Zero-parameter methods leave argType unset.
    if (method.parameterTypes.size > 1) {
      return null
    }

    if (method.parameterTypes.size == 1) {
      if (!simpleTypes.contains(method.parameterTypes[0].name)) {
        return null
      }
    }

    return MethodInfo().apply {
      if (method.parameterTypes.size == 1) {
        argType = method.parameterTypes[0].name
      }
      this.method = method
      returnType = method.returnType.name
      name = method.name
    }
  }

  fun toFieldInfo(view: View, field: Field): FieldInfo? {
    if (isComplexField(field)) {
      return null
    }
    val fieldInfo = FieldInfo()
    /**
     * Fields that cannot be read are skipped.
     */
    try {
      // Any failure while making the field accessible or reading it drops the field.
      field.isAccessible = true
      fieldInfo.value = "${field.get(view)}"
    } catch (throwable: Throwable) {
      return null
    }
    fieldInfo.name = field.name
    fieldInfo.isFinal = Modifier.isFinal(field.modifiers)
    fieldInfo.type = field.type.name
    return fieldInfo
  }

  /**
   * Collect methods from View and its parent classes, except [Any].
   */
  private fun collectMethods(clazz: Class<Any>): List<MethodInfo> {
    val methods = arrayListOf<MethodInfo>()
    var c: Class<Any> = clazz
    while (c != Any::class.java) {
      // Subclass methods are visited before inherited ones, because the loop climbs one superclass
      // at a time.
      for (method in c.declaredMethods) {
        val methodInfo = toMethodInfo(method)
        if (methodInfo != null && methods.contains(methodInfo).not()) {
          methods.add(methodInfo)
        }
      }
      c = c.superclass as Class<Any>
    }
    return methods
  }

  override fun applyTo(view: View, actionContent: String, sb: StringBuilder) {
    val fields = mutableSetOf<FieldInfo>()
    var c: Class<Any> = view.javaClass as Class<Any>
    while (c != Any::class.java) {
      for (field in c.declaredFields) {
        val fieldInfo = toFieldInfo(view, field)
        if (fieldInfo != null) {
          fields.add(fieldInfo)
        }
      }
      c = c.superclass as Class<Any>
    }

    val methods = collectMethods(view.javaClass as Class<Any>)
    val getSetMap = hashMapOf<String, MethodInfo>()
    // Pairs are matched in visit order, so a property is read when the second method of its pair
    // is reached. For example, getAlpha followed by setAlpha reads Alpha through getAlpha and
    // records setAlpha's argument type. A setter looks only for a get-prefixed getter, so a
    // boolean is-getter pairs only if its setter came first.
    for (methodInfo in methods) {
      val methodName = methodInfo.name
      if ("boolean" == methodInfo.returnType && methodName.startsWith("is")) {
        val realPropertyName = methodName.substring(2)
        getSetMap[methodName] = methodInfo
        if (getSetMap.containsKey("set$realPropertyName")) {
          readProperty(view, realPropertyName, methodInfo.returnType, fields, methodInfo.method)
        }
      } else if (methodName.startsWith("get")) {
        val realPropertyName = methodName.substring(3)
        getSetMap[methodName] = methodInfo
        if (getSetMap.containsKey("set$realPropertyName")) {
          readProperty(view, realPropertyName, methodInfo.returnType, fields, methodInfo.method)
        }
      } else if (methodName.startsWith("set")) {
        val realPropertyName = methodName.substring(3)
        getSetMap[methodName] = methodInfo
        if (getSetMap.containsKey("get$realPropertyName")) {
          val getterMethodInfo = getSetMap["get$realPropertyName"]!!
          readProperty(view, realPropertyName, methodInfo.argType, fields,
              getterMethodInfo.method)
        }
      }
    }

    val vs = ViewSnapshot().apply {
      this.fields = fields.toList()
      this.methods = methods
    }

    sb.append(Wrangler.serializer.serialize(vs))
  }

  /**
   * Replaces the backing field entry "m<Name>" with the value read through the getter.
   */
  private fun readProperty(view: View, realPropertyName: String, type: String,
      fields: MutableSet<FieldInfo>, method: Method) {
    val fieldName = "m$realPropertyName"
    // The backing entry is removed before the getter is invoked, so if the getter throws, neither
    // entry remains.
    fields.firstOrNull { it.name == fieldName }?.let {
      fields.remove(it)
    }

    val fieldInfo = FieldInfo()

    try {
      method.isAccessible = true
      // The getter is invoked with no arguments, and its result is stored in string form.
      fieldInfo.value = "${method.invoke(view)}"
    } catch (throwable: Throwable) {
      return
    }

    fieldInfo.name = realPropertyName
    fieldInfo.type = type
    fieldInfo.isMethod = true
    fields.add(fieldInfo)

  }

}

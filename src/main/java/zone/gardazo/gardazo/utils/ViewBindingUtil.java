/*
 * Builds ViewBinding objects by reflection from a caller class whose direct superclass is
 * parameterized with the binding type. It invokes that binding class's static bind(View) or
 * inflate(LayoutInflater, ViewGroup, boolean). The shorter create overloads default parent to null
 * and attachToParent to false. A failed lookup or invocation prints its stack trace and then
 * surfaces as a NullPointerException from requireNonNull rather than a null return.
 */
package zone.gardazo.gardazo.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingUtil {

  @NonNull
  public static <Binding extends ViewBinding> Binding bind(Class<?> clz, View view) {
    Class<?> bindingClass = getBindingClass(clz);
    Binding binding = null;
    if (bindingClass != null) {
      try {
        Method method = bindingClass.getMethod("bind", View.class);
        binding = (Binding) method.invoke(null, view);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return Objects.requireNonNull(binding);
  }

  public static <Binding extends ViewBinding> Binding create(Class<?> clz, LayoutInflater inflater) {
    return create(clz, inflater, null);
  }

  public static <Binding extends ViewBinding> Binding create(Class<?> clz, LayoutInflater inflater, ViewGroup parent) {
    return create(clz, inflater, parent, false);
  }

  // Finds the last ViewBinding type argument of the generic superclass
  private static Class<?> getBindingClass(Class<?> clz) {
    Type superType = Objects.requireNonNull(clz.getGenericSuperclass());
    Type[] types =
        Objects.requireNonNull(((ParameterizedType) superType)).getActualTypeArguments();
    Class<?> bindingClass = null;
    for (Type type : types) {
      if (type instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) type)) {
        bindingClass = (Class<?>) type;
      }
    }
    return bindingClass;
  }

  @NonNull
  public static <Binding extends ViewBinding> Binding create(Class<?> clz, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    Class<?> bindingClass = getBindingClass(clz);
    Binding binding = null;
    if (bindingClass != null) {
      try {
        Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        binding = (Binding) method.invoke(null, inflater, parent, attachToParent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return Objects.requireNonNull(binding);
  }
}

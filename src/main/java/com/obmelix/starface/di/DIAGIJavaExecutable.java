/*
 * Base class for AGI executables that fills each @Inject field by its declared type and then runs
 * the subclass's no-argument execute(). It first stores the context's log. It then walks the
 * class's annotated fields, including inherited ones, and assigns each one the invocation info,
 * the model call, the module, the module instance, the context, a component fetched from the
 * provider, the log, or a new executable instance. Fields whose type matches none of these are
 * left untouched. Because the subclass method runs only after the loop, it can rely on the
 * injected values.
 */
package com.obmelix.starface.di;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.runtime.IAGIJavaExecutable;
import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.IJavaExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.InvocationInfo;

import javax.inject.Inject;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.logging.Log;

public abstract class DIAGIJavaExecutable implements IAGIJavaExecutable {
  private Log log;

  @Override
  public void execute(final IAGIRuntimeEnvironment context) throws Exception {
	this.log = context.getLog();

    FieldUtils.getFieldsListWithAnnotation(getClass(), Inject.class).forEach(field -> {
      field.setAccessible(true);
      final Class<?> type = field.getType();

      try {
        // Only the first matching branch runs, so a type assignable to several of the checked
        // types gets the earliest branch's value.
        if (InvocationInfo.class.isAssignableFrom(type)) {
          field.set(this, context.getInvocationInfo());
        } else if (PojoCall.class.isAssignableFrom(type)) {
          // This branch for the current call model is what separates the AGI variant from the
          // plain one.
          field.set(this, context.getModelCall());
        } else if (Module.class.isAssignableFrom(type)) {
          field.set(this, context.getInvocationInfo().getModule());
        } else if (ModuleInstance.class.isAssignableFrom(type)) {
          field.set(this, context.getInvocationInfo().getModuleInstance());
        } else if (IRuntimeEnvironment.class.isAssignableFrom(type)) {
          field.set(this, context);
        } else if (StarfaceComponent.class.isAssignableFrom(type)) {
          // The component is looked up by the field's declared type.
          Object obj = context.provider().fetch(type);
          field.set(this, obj);
        } else if (Log.class.isAssignableFrom(type)) {
          field.set(this, log);
        } else if (IJavaExecutable.class.isAssignableFrom(type)) {
          // The new instance is created through its no-argument constructor, and its own @Inject
          // fields are not filled here.
          field.set(this, type.newInstance());
        }
      } catch (InstantiationException | IllegalAccessException e) {
        // The failure is only logged, so the field keeps its previous value and injection
        // continues with the remaining fields.
        log.error("Unable to inject " + type.getSimpleName()
            + " into field " + field.getName());
      }
    });
    this.execute();
  }

  protected abstract void execute() throws Exception;
}

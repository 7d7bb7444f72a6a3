/*
 * Base class for plain module executables that injects @Inject fields by type before delegating to
 * the subclass's execute(). It works like the AGI variant, minus the model-call branch.
 * GetDataForToday and OMail extend it, which is how they get their log, context, data source and
 * components.
 */
package com.obmelix.starface.di;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IJavaExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.InvocationInfo;

import javax.inject.Inject;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.logging.Log;

public abstract class DIBaseExecutable implements IBaseExecutable {
  private Log log;

  public void execute(final IRuntimeEnvironment context) throws Exception {
    this.log = context.getLog();
    
    FieldUtils.getFieldsListWithAnnotation(getClass(), Inject.class).forEach(field -> {
      field.setAccessible(true);
      final Class<?> type = field.getType();

      try {
        // The checks run in order and the first match wins, so for example a Log field is only set
        // if none of the earlier types match it.
        if (InvocationInfo.class.isAssignableFrom(type)) {
          field.set(this, context.getInvocationInfo());
        } else if (Module.class.isAssignableFrom(type)) {
          field.set(this, context.getInvocationInfo().getModule());
        } else if (ModuleInstance.class.isAssignableFrom(type)) {
          field.set(this, context.getInvocationInfo().getModuleInstance());
        } else if (IRuntimeEnvironment.class.isAssignableFrom(type)) {
          field.set(this, context);
        } else if (StarfaceComponent.class.isAssignableFrom(type)) {
          // The component is fetched from the context's provider using the field's exact declared
          // type.
          Object obj = context.provider().fetch(type);
          field.set(this, obj);
        } else if (Log.class.isAssignableFrom(type)) {
          field.set(this, log);
        } else if (IJavaExecutable.class.isAssignableFrom(type)) {
          // This needs an accessible no-argument constructor; if that is missing, the error is
          // logged and the field stays unset.
          field.set(this, type.newInstance());
        }
      } catch (InstantiationException | IllegalAccessException e) {
        log.error("Unable to inject " + type.getSimpleName()
            + " into field " + field.getName());
      }
    });
    
    // Runs only after every annotated field has been handled, so subclasses see their dependencies
    // already in place.
    this.execute();
  }
  
  protected abstract void execute() throws Exception;
  
}

/*
 * Singleton factory that builds a ConsentStateProviderImpl from the Context supplied by the
 * component container; getInstance hands out the one shared instance.
 */
package consent;

import android.content.Context;

import components.ComponentContainer;
import components.Factory;

final class ComponentFactory implements Factory {
  private static final ComponentFactory INSTANCE = new ComponentFactory();

  private ComponentFactory() {
  }

  public static Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    return new ConsentStateProviderImpl((Context) container.get(Context.class));
  }
}

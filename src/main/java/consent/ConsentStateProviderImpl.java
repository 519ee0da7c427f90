/*
 * Works out an SDK's state from a TimeWindowStore created from the app Context, by checking that
 * SDK's window and the global window at the same instant. component() registers the provider with
 * a required Context dependency and the shared factory.
 */
package consent;

import android.content.Context;

import components.Component;
import components.Dependency;

public class ConsentStateProviderImpl implements ConsentStateProvider {
  private TimeWindowStore store;

  ConsentStateProviderImpl(Context context) {
    this.store = TimeWindowStore.create(context);
  }

  public static Component<ConsentStateProvider> component() {
    return Component.builder(ConsentStateProvider.class).add(Dependency.required(Context.class)).factory(ComponentFactory.getInstance()).build();
  }

  @Override
  public ConsentState getState(String sdkName) {
    long now = System.currentTimeMillis();
    boolean sdkActive = this.store.isSdkActive(sdkName, now);
    boolean globalActive = this.store.isGlobalActive(now);
    // Both active gives COMBINED. Otherwise the global window alone gives GLOBAL, the SDK window
    // alone gives SDK, and neither gives NONE.
    if (!sdkActive || !globalActive) {
      if (globalActive) {
        return ConsentState.GLOBAL;
      }

      return sdkActive ? ConsentState.SDK : ConsentState.NONE;
    }

    return ConsentState.COMBINED;
  }
}

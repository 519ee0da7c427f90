/*
 * Declares a per-SDK state lookup with four states whose int values make COMBINED (3) equal to SDK
 * (1) plus GLOBAL (2).
 */
package consent;

public interface ConsentStateProvider {
  ConsentState getState(String sdkName);

  public static enum ConsentState {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int value;

    private ConsentState(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }
  }
}

/*
 * A marker interface that adds nothing to the inherited contract.
 */
package overrides;

import ge.g0_2;

public interface OverrideHandler extends g0_2 {
}

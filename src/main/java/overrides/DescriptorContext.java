/*
 * Gives callers an override handler and three more accessors on top of the inherited contract.
 */
package overrides;

import ge.r_2;

import ye.c_2;
import ye.e_2;

import cf.o_2;

public interface DescriptorContext  extends r_2 {

    OverrideHandler overrideHandler();
    c_2 classResolver();
    o_2 scope();
    e_2 typeResolver();
}

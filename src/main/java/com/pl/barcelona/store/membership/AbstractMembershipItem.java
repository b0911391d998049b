/*
 * Empty abstract base that ties membership items to SsoFlowMarker without adding any state.
 */
package com.pl.barcelona.store.membership;

import com.pl.barcelona.core.base.SsoFlowMarker;

public abstract class AbstractMembershipItem implements SsoFlowMarker {
}

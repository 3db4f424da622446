package app.builders;

import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractScope#returns()} and {@link ContractScope#returns(Object)}.
 */
@OptInMarker
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ReturnsBuilder extends ConditionalReturnBuilder {
}

package app.builders;

import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractScope#returnsNotNull()}.
 */
@OptInMarker
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface NotNullBuilder extends ConditionalReturnBuilder {
}

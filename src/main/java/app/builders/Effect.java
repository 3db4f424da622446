package app.builders;

import kotlin.SinceKotlin;

/**
 * Base type of the effects declared through {@link ContractScope}.
 */
@OptInMarker
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface Effect {
}

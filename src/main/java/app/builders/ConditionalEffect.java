package app.builders;

import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractScope#callsInPlace}, describing how a lambda is invoked.
 */
@OptInMarker
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ConditionalEffect extends Effect {
}

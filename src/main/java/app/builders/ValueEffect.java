package app.builders;

import kotlin.SinceKotlin;

/**
 * Effect produced by {@link ConditionalReturnBuilder#onCondition(boolean)}.
 */
@OptInMarker
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ValueEffect extends Effect {
}

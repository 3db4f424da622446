package app.builders;

import org.jetbrains.annotations.NotNull;
import kotlin.SinceKotlin;

/**
 * Return outcome that can be tied to a boolean condition.
 */
@OptInMarker
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ConditionalReturnBuilder extends Effect {
    /**
     * Ties this return outcome to the given condition and yields a value effect.
     */
    @NotNull
    @OptInMarker
    @kotlin.internal.ContractsDsl
    ValueEffect onCondition(boolean condition);
}

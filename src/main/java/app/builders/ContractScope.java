package app.builders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.SinceKotlin;
import kotlin.contracts.InvocationKind;
import kotlin.Function;

/**
 * Provides the functions used to declare return outcomes and in-place lambda invocations.
 */
@OptInMarker
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ContractScope {
    @NotNull
    @kotlin.internal.ContractsDsl
    ReturnsBuilder returns();

    @NotNull
    @kotlin.internal.ContractsDsl
    ReturnsBuilder returns(@Nullable Object value);

    @NotNull
    @kotlin.internal.ContractsDsl
    NotNullBuilder returnsNotNull();

    /**
     * When kind is omitted, DefaultImpls supplies UNKNOWN.
     */
    @NotNull
    @kotlin.internal.ContractsDsl
    <R> ConditionalEffect callsInPlace(@NotNull Function<? extends R> lambda, @NotNull InvocationKind kind);

    /**
     * Static helper applying the default arguments of {@link #callsInPlace}.
     */
    final class DefaultImpls {
        /**
         * Called when arguments are omitted. The mask has one bit per parameter, and value 2 is
         * the bit for kind.
         */
        public static ConditionalEffect callsInPlace$default(ContractScope scope, Function lambda, InvocationKind kind,
                int mask, Object handler) {
            // Only a null handler is accepted, so super calls that rely on default arguments
            // always fail here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // bit 2 set: kind was omitted, fall back to UNKNOWN
            return scope.callsInPlace(lambda, (mask & 2) != 0 ? InvocationKind.UNKNOWN : kind);
        }
    }
}

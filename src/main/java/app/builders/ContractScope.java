package app.builders;

import annotations.NotNull;
import annotations.Nullable;
import kotlin.SinceKotlin;
import kotlin.contracts.InvocationKind;
import kotlin.u_2;

/**
 * Provides the functions used to declare return outcomes and in-place lambda invocations.
 */
@OptInMarker
@kotlin.internal.b_2
@SinceKotlin(version = "1.3")
public interface ContractScope {
    @NotNull
    @kotlin.internal.b_2
    ReturnsBuilder returns();

    @NotNull
    @kotlin.internal.b_2
    ReturnsBuilder returns(@Nullable Object value);

    @NotNull
    @kotlin.internal.b_2
    NotNullBuilder returnsNotNull();

    /**
     * When kind is omitted, DefaultImpls supplies UNKNOWN.
     */
    @NotNull
    @kotlin.internal.b_2
    <R> ConditionalEffect callsInPlace(@NotNull u_2<? extends R> lambda, @NotNull InvocationKind kind);

    /**
     * Static helper applying the default arguments of {@link #callsInPlace}.
     */
    final class DefaultImpls {
        /**
         * Called when arguments are omitted. The mask has one bit per parameter, and value 2 is
         * the bit for kind.
         */
        public static ConditionalEffect callsInPlace$default(ContractScope scope, u_2 lambda, InvocationKind kind,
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

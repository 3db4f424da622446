@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.builders

import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

/**
 * 空实现：[builder] 不会被调用。
 */
@OptInMarker
@ContractsDsl
@InlineOnly
@SinceKotlin("1.3")
private inline fun build(builder: ContractScope.() -> Unit) {
}

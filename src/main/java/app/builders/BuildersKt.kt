package app.builders

import kotlin.internal.b_2
import kotlin.internal.f_2

/**
 * 空实现：[builder] 不会被调用。
 */
@ExperimentalContracts
@b_2
@f_2
@SinceKotlin("1.3")
private inline fun build(builder: ContractScoped.() -> Unit) {
}

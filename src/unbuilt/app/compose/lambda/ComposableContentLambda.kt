/*
 * Stores the arguments of one of two composable calls and makes that call again when invoked with
 * a composer and an int. The x.y0_2 constructor sets kind 0, and content then calls e8.I_2.a. The
 * l2.K_2 constructor sets kind 1, and content then calls T2.f_2.g. Fields are typed loosely so
 * both shapes fit, and content casts them back to the types that kind implies.
 */
package app.compose.lambda

import kotlin.jvm.internal.Lambda
import app.compose.lambda.k0_2
import app.compose.lambda.l0_2

class ComposableContentLambda : Lambda<Unit>, (Any?, Any?) -> Unit {
    /**
     * Set only by the constructors, to 0 or 1; content picks its casts from it, so fields written
     * by one constructor are never read with the other's types.
     */
    @JvmField val kind: Int
    @JvmField val subject: Any?
    @JvmField val firstArgument: Any?
    @JvmField val modifier: l0.r_2
    @JvmField val secondArgument: Any?
    @JvmField val callback: (Any?) -> Any?
    @JvmField val firstContent: Function<*>
    /**
     * Only the kind 1 constructor stores a callback here; the kind 0 constructor leaves it null.
     */
    @JvmField val extra: Any?
    @JvmField val lastContent: Function<*>
    @JvmField val changed: Int
    @JvmField val defaults: Int

    constructor(
        subject: l2.K_2,
        firstArgument: l2.H_2,
        modifier: l0.r_2,
        secondArgument: l0.e_2,
        callback: (Any?) -> Any?,
        firstContent: (Any?) -> Any?,
        extra: (Any?) -> Any?,
        lastContent: (Any?) -> Any?,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 1
        this.subject = subject
        this.firstArgument = firstArgument
        this.modifier = modifier
        this.secondArgument = secondArgument
        this.callback = callback
        this.firstContent = firstContent
        this.extra = extra
        this.lastContent = lastContent
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        subject: x.y0_2,
        callback: (Any?) -> Any?,
        modifier: l0.r_2,
        firstArgument: k0_2,
        secondArgument: l0_2,
        firstContent: (Any?, Any?) -> Any?,
        lastContent: U7.f_2<Any?, Any?, Any?, Any?>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 0
        this.subject = subject
        this.callback = callback
        this.modifier = modifier
        this.firstArgument = firstArgument
        this.secondArgument = secondArgument
        this.firstContent = firstContent
        this.extra = null
        this.lastContent = lastContent
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The flags parameter is not forwarded; both arms derive their flags from the captured changed
     * and defaults values.
     */
    fun content(composer: Z.o_2, flags: Int) {
        when (kind) {
            0 -> {
                val transition = subject as x.y0_2
                val first = firstArgument as k0_2
                val second = secondArgument as l0_2
                val body = firstContent as (Any?, Any?) -> Any?
                r2.a_2.z(extra)
                val inner = lastContent as U7.f_2<Any?, Any?, Any?, Any?>
                // ORing 1 into changed sets its lowest bit before Z.v_2.o produces the flags
                // passed to the call.
                val updatedFlags = Z.v_2.o(changed or 1)
                e8.I_2.a(transition, callback, modifier, first, second, body, inner, composer, updatedFlags, defaults)
            }
            else -> {
                val target = subject as l2.K_2
                val first = firstArgument as l2.H_2
                val second = secondArgument as l0.e_2
                val firstCallback = firstContent as (Any?) -> Any?
                val secondCallback = extra as (Any?) -> Any?
                val thirdCallback = lastContent as (Any?) -> Any?
                val updatedFlags = Z.v_2.o(changed or 1)
                T2.f_2.g(
                    target,
                    first,
                    modifier,
                    second,
                    callback,
                    firstCallback,
                    secondCallback,
                    thirdCallback,
                    composer,
                    updatedFlags,
                    defaults,
                )
            }
        }
    }

    /**
     * Both arms make the same call, so kind matters only inside content; arg2 must be a Number or
     * the cast throws.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> content(arg1 as Z.o_2, (arg2 as Number).toInt())
            else -> content(arg1 as Z.o_2, (arg2 as Number).toInt())
        }
    }
}

/*
 * Defines a zero-argument function whose behaviour is chosen by kind, with receiver and argument
 * cast to whatever that branch expects. A kind paired with arguments of the wrong type fails with
 * a ClassCastException at the cast. Some branches compute a value (a session, a file path, true,
 * or the fallback result). The rest act through the objects they are given and return Unit. Those
 * actions are forwarding to callbacks, updating a state holder, walking node chains, visiting
 * table slots or releasing a listener under a lock.
 */
package app.wrappers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import G.l0_2
import H0.c0_2
import J0.D0_2
import L.f0_2
import android.content.Context
import java.io.File

class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {

            0 -> {
                // The receiver's current value is read once and reused both in l0_2 and in the
                // session itself.
                val init = (receiver as Z.z1_2<ContentValue>).value
                val ca = argument as ContentState
                val j = ca.b
                val el = l0_2(j.e.value, init)
                ContentSession(ca, init, el)
            }

            7 -> {
                val context = receiver as Context
                val ca = argument as S1.b_2
                // Only a path is built; constructing a File creates nothing on disk. For example,
                // ca.a equal to "settings" gives filesDir/datastore/settings.preferences_pb under
                // the application context.
                File(context.applicationContext.filesDir, "datastore/${ca.a}.preferences_pb")
            }

            2 -> {
                val u = (receiver as f0_2).u
                // The argument's e is wrapped in Y0.n_2 before reaching the callback, and the
                // branch reports true regardless of what u does.
                u.invoke(Y0.n_2((argument as Y0.o_2).e))
                true
            }

            6 -> {
                val a = receiver as J0.T
                // The placement scope from a.b().C is preferred. Only when that chain yields null
                // is it taken from J0.M_2.a(a.a), which must be a K0.E_2.
                val b = a.b().C?.w ?: (J0.M_2.a(a.a) as K0.E_2).placementScope
                argument as J0.Q_2
                val ct = argument.P
                val pa = argument.Q
                val se = argument.R
                val l = argument.S
                val m = a.b()
                // All three cases first call c0_2.c(b, m) and derive p from se and m.e. A non-null
                // pa selects p0; otherwise m0 runs with ct, which may be null.
                if (pa != null) {
                    c0_2.c(b, m)
                    val p = e1.h_2.d(se, m.e)
                    m.p0(p, l, pa)
                } else if (ct == null) {
                    c0_2.c(b, m)
                    val p = e1.h_2.d(se, m.e)
                    m.m0(p, l, null)
                } else {
                    c0_2.c(b, m)
                    val p = e1.h_2.d(se, m.e)
                    m.m0(p, l, ct)
                }
                return@invoke Unit
            }

            1 -> {
                val to = receiver as Y0.F_2
                val ca = argument as Z.p0_2<Y0.F_2>
                L.i_2.a
                // The holder is written only when b differs by R0.J_2.a or c differs, so an equal
                // value causes no write.
                if (!R0.J_2.a(to.b, ca.value.b) || to.c != ca.value.c) {
                    ca.value = to
                }
                return@invoke Unit
            }

            5 -> {
                val sa = (receiver as J0.J_2).K
                val lm = argument as Ref.ObjectRef<Any?>
                // walks the node chain, descending into delegating nodes
                if ((sa.e.d and 8) != 0) {
                    var node = sa.d
                    while (node != null) {
                        if ((node.c and 8) != 0) {
                            var pa: b0.e_2<l0.q_2>? = null
                            var prev: l0.q_2? = node
                            while (prev != null) {
                                if (prev is D0_2) {
                                    // j0 starts a fresh P0.j_2 in lm.element with c set, and m0
                                    // marks b on whichever element is current. That element is
                                    // then passed to O.
                                    if (prev.j0()) {
                                        val focusState = P0.j_2()
                                        lm.element = focusState
                                        focusState.c = true
                                    }
                                    if (prev.m0()) {
                                        (lm.element as P0.j_2).b = true
                                    }
                                    prev.O(lm.element as P0.j_2)
                                } else if ((prev.c and 8) != 0 && prev is J0.o_2) {
                                    var child: l0.q_2? = (prev as J0.o_2).C
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 8) != 0) {
                                            // With exactly one matching child the walk descends
                                            // directly through continue. From a second match on,
                                            // the held first child and every later match go into
                                            // pa. For children A and B, A is held, then A and B
                                            // are both queued.
                                            count++
                                            if (count == 1) {
                                                prev = child
                                            } else {
                                                // The buffer is allocated only once a second
                                                // matching child appears, with room for 16 entries.
                                                pa = pa ?: b0.e_2(arrayOfNulls<l0.q_2>(16))
                                                if (prev != null) {
                                                    pa.b(prev)
                                                    prev = null
                                                }
                                                pa.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next node comes from pa, and a null result ends the inner
                                // loop.
                                prev = K5.f_2.s(pa)
                            }
                        }
                        node = node.e
                    }
                }
                return@invoke Unit
            }

            3 -> {
                val bitSet = receiver as u.F_2
                val ca = argument as Z.J_2
                val values = bitSet.b
                val words = bitSet.a
                val length = words.size - 2
                // visits every occupied slot recorded in the metadata words
                if (length >= 0) {
                    for (index in 0..length) {
                        var w = words[index]
                        val hasNonByteFlag =
                            (w.inv() shl 7) and w and -9187201950435737472L
                        if (hasNonByteFlag != -9187201950435737472L) {
                            // The last word covers 7 slots, the others 8. With words.size 3,
                            // length is 1: index 0 gives limit 8 and index 1 gives limit 7, after
                            // which the loop stops.
                            val limit = 8 - ((index - length).inv() ushr 31)
                            for (i in 0 until limit) {
                                // A byte below 128, with its top bit clear, marks a filled slot.
                                // Word 1, byte 2 maps to values[10].
                                if ((w and 0xFFL) < 128L) (ca as Z.A_2).B(values[(index shl 3) + i])
                                // Shifting by 8 brings the next slot's byte into the low position.
                                w = w shr 8
                            }
                            if (limit != 8) break
                        }
                        if (index == length) break
                    }
                }
                return@invoke Unit
            }

            8 -> {
                val mk = (receiver as Q2.d_2).a
                val lm = argument as Q2.b_2
                synchronized(mk.c) {
                    // mk.d() runs only when this removal actually happened and left the set empty,
                    // so a listener already gone triggers nothing.
                    if (mk.d.remove(lm) && mk.d.isEmpty()) {
                        mk.d()
                    }
                }
                return@invoke Unit
            }

            4 -> {
                (receiver as p0.c_2).D.invoke(argument as p0.d_2)
                return@invoke Unit
            }

            else -> {
                (receiver as Function0<*>?)?.invoke() as f2.b_2? ?: (argument as d.s_2).c()
            }
        }
}

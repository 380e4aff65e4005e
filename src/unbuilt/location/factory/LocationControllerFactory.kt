/*
 * Builds the location controller for a service provider, choosing it by device type and by which
 * location library is present.
 */
package location.factory

import R5.f_2
import com.onesignal.location.internal.controller.impl.A_2
import com.onesignal.location.internal.controller.impl.m_2
import com.onesignal.location.internal.controller.impl.y_2
import com.onesignal.location.internal.controller.impl.z_2
import kotlin.jvm.internal.Lambda

object LocationControllerFactory : Lambda<A6.a_2>(1), (O5.b_2) -> A6.a_2 {
    override fun invoke(it: O5.b_2): A6.a_2 {
        val deviceService =
            it.getService(W5.c_2::class.java) as com.onesignal.core.internal.device.impl.b_2
        // Checked in order: an Android device with the GMS library gets m_2, a Huawei device with
        // HMS gets y_2, and any other case, including a matching device without its library, gets
        // A_2.
        return when {
            deviceService.isAndroidDeviceType() && z6.b_2.hasGMSLocationLibrary() ->
                m_2(
                    it.getService(f_2::class.java),
                    it.getService(z_2::class.java),
                )
            deviceService.isHuaweiDeviceType() && z6.b_2.hasHMSLocationLibrary() ->
                y_2(it.getService(f_2::class.java))
            else -> A_2()
        }
    }
}

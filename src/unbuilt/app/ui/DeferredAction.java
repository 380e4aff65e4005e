/*
 * Runs one of five no-argument actions chosen by kind, casting target to the type that case
 * expects. Kind 0 passes unit to the activity's resultLauncher, kind 1 returns a value computed
 * from a filter's intensity as a float, and kind 2 resets a view model's progress and hands off a
 * load task. Kind 3 builds a descriptor named kotlinx.serialization.Polymorphic, and any other
 * kind derives a value from a parent descriptor. A target of the wrong type for its kind fails
 * with ClassCastException.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;

import filters.ImageFilter;
import viewmodel.ScreenLoadTask;
import viewmodel.ScreenViewModel;

public final class DeferredAction implements U7.a_2 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
    	G7.E_2 unit;
    	final DeferredAction deferredAction;
    	deferredAction = this;
    	unit = G7.E_2.a;
    	switch (deferredAction.kind) {
    		case 0: {
    			MainActivity mainActivity = (MainActivity)deferredAction.target;
    			x7.b_2.D(mainActivity, "this$0");
    			g.g_2 res = mainActivity.resultHandler.resultLauncher;
    			// A null resultLauncher is reported under that name and the method throws instead
    			// of returning.
    			if (res == null) {
    				x7.b_2.A1("resultLauncher");
    				throw null;
    			}
    			res.l0(unit);
    			return unit;
    		}
    		case 1: {
    			ImageFilter filter = (ImageFilter)deferredAction.target;
    			return L2.J_2.f0(filter.getIntensity().floatValue());
    		}
    		case 2: {
    			ScreenViewModel viewModel = (ScreenViewModel)deferredAction.target;
    			// Progress is reset before the ScreenLoadTask is handed off, so the new load
    			// starts from a cleared state.
    			viewModel.progress.reset();
    			x7.b_2.G0(d2.Z_2.f(viewModel), null, null, new ScreenLoadTask(viewModel, null), 3);
    			return unit;
    		}
    		case 3: {
    			o8.e_2 serializer = (o8.e_2)deferredAction.target;
    			x7.b_2.D(serializer, "this$0");
    			// The descriptor's builder callback is a SharedCallback over the same serializer
    			// with tag 4.
    			p8.i_2 descriptor = C0.d_2.m0("kotlinx.serialization.Polymorphic", p8.c_2.a, new p8.h_2[0], new SharedCallback(serializer, 4));
    			a8.c_2 context = serializer.a;
    			x7.b_2.D(context, "context");
    			return new p8.b_2(descriptor, context);
    		}
    		default: {
    			p8.i_2 parent = (p8.i_2)deferredAction.target;
    			x7.b_2.D(parent, "this$0");
    			return Y3.b_2.d0(parent, parent.k);
    		}
    	}
    }
}

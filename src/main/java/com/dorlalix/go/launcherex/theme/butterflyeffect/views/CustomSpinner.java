/*
 * Wraps the spinner's adapter in a dynamic proxy, then forces the selection to -1 so the closed
 * spinner asks for position -1. The proxy's handler answers a getView call with a negative
 * position by inflating the prompt layout and filling it with the spinner's prompt text. It
 * forwards every other call unchanged to the wrapped adapter.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A spinner that shows its prompt in a custom view while no item is
 * selected.
 */
public class CustomSpinner extends Spinner {

	public CustomSpinner(Context context) {
		super(context);
	}

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(SpinnerAdapter orig) {
		// Create the proxy
		super.setAdapter(newProxy(orig));

		// Reset the selection to -1 so that the prompt view is shown.

		try {

			// These AdapterView methods are not public, so they are looked up by reflection and
			// made accessible. Both the pending and the current selection are set to -1, and any
			// failure is rethrown as a RuntimeException.
			Method setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod(
					"setNextSelectedPositionInt", int.class);
			setNextSelectedPositionInt.setAccessible(true);
			setNextSelectedPositionInt.invoke(this, -1);

			Method setSelectedPositionInt = AdapterView.class.getDeclaredMethod(
					"setSelectedPositionInt", int.class);
			setSelectedPositionInt.setAccessible(true);
			setSelectedPositionInt.invoke(this, -1);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}

	}

	protected SpinnerAdapter newProxy(SpinnerAdapter obj) {
		// The proxy implements only SpinnerAdapter and is created with the adapter's class loader;
		// callers cannot cast it back to the adapter's concrete class.
		return (SpinnerAdapter) Proxy.newProxyInstance(
				obj.getClass().getClassLoader(), new Class[] { SpinnerAdapter.class },
				new SpinnerAdapterProxy(this, obj));
	}

	public static class SpinnerAdapterProxy implements InvocationHandler {
		final CustomSpinner spinner;

		protected Method getViewMethod;
		protected SpinnerAdapter adapter;

		protected SpinnerAdapterProxy(CustomSpinner spinner, SpinnerAdapter obj) {
			this.spinner = spinner;
			this.adapter = obj;

			try {
				// Looked up once, so invoke can match getView with equals on every call.
				this.getViewMethod = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
			} catch (Exception e) {
				// failed to find method, should not happen
				throw new RuntimeException(e);
			}
		}

		@Override
		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			try {
				// Only getView with a negative first argument is rerouted; every other method,
				// including getDropDownView, goes to the wrapped adapter.
				return m.equals(getViewMethod) && (Integer)(args[0]) < 0
						? getView((Integer)(args[0]), (View)(args[1]), (ViewGroup)(args[2]))
						: m.invoke(adapter, args);
			} catch (InvocationTargetException e) {
				// Unwraps the reflection wrapper so callers see the adapter's own exception.
				throw e.getTargetException();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		protected View getView(int position, View convertView, ViewGroup parent) {
			View v;
			if (position < 0) {
				// display prompt, customized

				final LayoutInflater inflater = (LayoutInflater) spinner.getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				// With attachToRoot false, the parent supplies layout params but the view is
				// returned unattached for the spinner to place. The layout's root must be a
				// TextView, or the cast fails.
				final TextView t = (TextView)inflater.inflate(R.layout.spinner_prompt,
						parent, false);
				v = t;
				t.setText(spinner.getPrompt());

			} else {
				v = adapter.getView(position, convertView, parent);
			}

			return v;
		}
	}
}

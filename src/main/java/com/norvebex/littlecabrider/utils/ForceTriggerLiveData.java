/*
 * MutableLiveData that, after the base setValue runs, also calls each observer registered through
 * observeForever directly with the new value. observeForever and removeObserver keep that list in
 * step, and observers added with observe(owner, ...) are not in it.
 */
package com.norvebex.littlecabrider.utils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class ForceTriggerLiveData<T> extends MutableLiveData<T> {

    private final List<Observer<? super T>> observers = new ArrayList<>();

    @Override
    public void setValue(T value)
    {
        super.setValue(value);

        for (Observer<? super T> observer : observers)
        {
            observer.onChanged(value);
        }
    }

    @Override
    public void observeForever(Observer<? super T> observer)
    {
        super.observeForever(observer);

        observers.add(observer);
    }

    @Override
    public void removeObserver(Observer<? super T> observer)
    {
        super.removeObserver(observer);

        observers.remove(observer);
    }
}

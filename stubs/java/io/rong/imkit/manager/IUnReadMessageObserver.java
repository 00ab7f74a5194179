// Stand-in for io.rong.imkit.manager.IUnReadMessageObserver of the RongCloud chat SDK.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}

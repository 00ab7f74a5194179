// Stand-in for feature.Callback of the UpdateAppUtils app-update library, which no registry serves.
package feature;

public interface Callback {
    void callback(int position);
}

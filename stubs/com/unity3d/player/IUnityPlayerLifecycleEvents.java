// Stand-in for the Unity engine's lifecycle callback interface: the player calls these.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}

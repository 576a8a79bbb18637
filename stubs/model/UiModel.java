// Stand-in for the base activity's type that the shrunk back/click callback takes (outside code).
package model;

public interface UiModel {
}

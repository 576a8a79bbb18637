// Stand-in for the consent SDK's form display result (outside code).
package forms;

public final class FormResult {
}

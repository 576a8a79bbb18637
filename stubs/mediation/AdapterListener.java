// Stand-in for the ads SDK's mediation interstitial listener (outside code); only its type is used.
package mediation;

public interface AdapterListener {
}

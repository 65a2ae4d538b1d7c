/*
 * Stand-in for the KHB licence SDK that FileDial's licence page inlines (the real SDK and its
 * licence server are outside code). It implements only what the page calls: KHBLicence.start,
 * state, onChange, show, hide, setLang and recheck. The trial (3 days from the first start) is
 * kept in the app's licence.json through the bridge's "save"/"load" ops; a licence key is sent
 * through the bridge's "post" op and is always refused, so the trial runs out and then expires.
 */
(function () {
  var TRIAL_DAYS = 3, DAY = 86400000;
  var cfg = null, lang = 'en', state = {mode: 'trial', daysLeft: TRIAL_DAYS}, listeners = [], panel = null, note = '';
  var TEXT = {
    en: {title: 'FileDial licence', trial: function (d) { return 'Free trial: ' + d + (d === 1 ? ' day' : ' days') + ' left.'; },
         expired: 'Your free trial has ended. Enter a licence key to go on.', key: 'Licence key', activate: 'Activate',
         refused: 'This key was not accepted.', close: 'Close'},
    ar: {title: '\u062a\u0631\u062e\u064a\u0635 FileDial', trial: function (d) { return '\u062a\u062c\u0631\u0628\u0629 \u0645\u062c\u0627\u0646\u064a\u0629: \u0628\u0642\u064a ' + d + ' \u064a\u0648\u0645.'; },
         expired: '\u0627\u0646\u062a\u0647\u062a \u0627\u0644\u062a\u062c\u0631\u0628\u0629 \u0627\u0644\u0645\u062c\u0627\u0646\u064a\u0629. \u0623\u062f\u062e\u0644 \u0645\u0641\u062a\u0627\u062d \u062a\u0631\u062e\u064a\u0635 \u0644\u0644\u0645\u062a\u0627\u0628\u0639\u0629.',
         key: '\u0645\u0641\u062a\u0627\u062d \u0627\u0644\u062a\u0631\u062e\u064a\u0635', activate: '\u062a\u0641\u0639\u064a\u0644',
         refused: '\u0644\u0645 \u064a\u064f\u0642\u0628\u0644 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062a\u0627\u062d.', close: '\u0625\u063a\u0644\u0627\u0642'}
  };

  function emit() { listeners.slice().forEach(function (f) { try { f(state); } catch (e) {} }); }

  /** The trial record, made on the first start. */
  function record() {
    return cfg.bridge('load').then(function (rec) {
      if (rec && rec.trialStart) return rec;
      rec = {trialStart: Date.now()};
      return cfg.bridge('save', {value: rec}).then(function () { return rec; });
    });
  }

  function check() {
    return record().then(function (rec) {
      var left = Math.ceil((rec.trialStart + TRIAL_DAYS * DAY - Date.now()) / DAY);
      state = left > 0 ? {mode: 'trial', daysLeft: left} : {mode: 'expired', daysLeft: 0};
      emit();
      // An ended trial puts the licence panel up (the app then shows it over everything).
      if (panel || state.mode === 'expired') render();
    });
  }

  function activate(key) {
    return cfg.bridge('post', {path: '/api/licence/activate', body: {app: cfg.app, key: key}}).then(function () {
      note = TEXT[lang].refused;
      render();
    });
  }

  function render() {
    var t = TEXT[lang];
    if (!panel) {
      panel = document.createElement('div');
      panel.className = 'khbl-ov';
      document.body.appendChild(panel);
    }
    panel.setAttribute('dir', lang === 'ar' ? 'rtl' : 'ltr');
    panel.innerHTML = '<div class="khbl-card"><h3></h3><p class="khbl-state"></p><input class="khbl-key">' +
      '<button class="khbl-go"></button> <button class="khbl-close"></button><p class="khbl-note"></p></div>';
    panel.querySelector('h3').textContent = t.title;
    panel.querySelector('.khbl-state').textContent = state.mode === 'trial' ? t.trial(state.daysLeft) : t.expired;
    panel.querySelector('.khbl-key').placeholder = t.key;
    panel.querySelector('.khbl-go').textContent = t.activate;
    panel.querySelector('.khbl-close').textContent = t.close;
    panel.querySelector('.khbl-note').textContent = note;
    panel.querySelector('.khbl-go').onclick = function () { activate(panel.querySelector('.khbl-key').value); };
    panel.querySelector('.khbl-close').onclick = function () { window.KHBLicence.hide(); };
  }

  window.KHBLicence = {
    start: function (options) { cfg = options; lang = options.lang === 'ar' ? 'ar' : 'en'; return check(); },
    state: function () { return {mode: state.mode, daysLeft: state.daysLeft}; },
    onChange: function (f) { listeners.push(f); },
    show: function () { render(); },
    hide: function () { if (panel) { panel.remove(); panel = null; note = ''; } },
    setLang: function (l) { lang = l === 'ar' ? 'ar' : 'en'; if (panel) render(); },
    recheck: function () { return cfg ? check() : Promise.resolve(); }
  };
})();
